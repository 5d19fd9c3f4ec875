package net.minecraft;

import org.joml.FrustumIntersection;
import org.joml.Matrix4f;

/** Stand-in for Minecraft's Frustum (class_4604): tests boxes against the view volume. */
public class class_4604 {
    private final FrustumIntersection intersection = new FrustumIntersection();
    private double x, y, z;

    /** Builds the frustum from the pose (position) and projection matrices. */
    public class_4604(Matrix4f positionMatrix, Matrix4f projectionMatrix) {
        intersection.set(new Matrix4f(projectionMatrix).mul(positionMatrix));
    }

    /** setPosition: the camera position the boxes are taken relative to. */
    public void method_23088(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** isVisible(Box) */
    public boolean method_23093(class_238 box) {
        return intersection.testAab((float) (box.field_1323 - x), (float) (box.field_1322 - y), (float) (box.field_1321 - z),
                (float) (box.field_1320 - x), (float) (box.field_1325 - y), (float) (box.field_1324 - z));
    }
}
