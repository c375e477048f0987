/*
 * Builds the dweller model. getTexturedModelData fills a ball of 2-unit cubes as one "body" part
 * and records each x/y column's frontmost cube. It then sets 1-unit eye and mouth marks on those
 * front faces. The constructor fetches the part back by the same name, and the state override is
 * empty.
 */
package com.seltenix.client.render;

import java.util.Arrays;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

@Environment(EnvType.CLIENT)
public class VerityDwellerEntityModel extends class_583<VerityDwellerEntityRenderState> {
	private static final String BODY = "body";

	private static final int GRID = 3;
	/**
	 * Cube (i, j, k) is kept when i²+j²+k² ≤ 11, so (3, 1, 1) gives 11 and stays, while (3, 2, 0)
	 * gives 13 and is dropped.
	 */
	private static final int RADIUS_SQ = 11;
	private static final int VOXEL = 2;

	/**
	 * Entries are {row, column} on the 7x7 grid. Column becomes i and row becomes j, each shifted
	 * by -GRID, so both values must lie in 0..6.
	 */
	private static final int[][] EYES = {{2, 1}, {2, 5}};
	private static final int[][] MOUTH = {{4, 0}, {4, 1}, {4, 2}, {4, 3}, {4, 4}, {4, 5}, {4, 6}};

	private static final int BODY_U = 0;
	private static final int BODY_V = 0;

	private static final int FACE_U = 28;
	private static final int FACE_V = 18;

	private final class_630 body;

	public VerityDwellerEntityModel(class_630 root) {
		super(root);
		this.body = root.method_32086(BODY);
	}

	public static class_5607 getTexturedModelData() {
		class_5609 modelData = new class_5609();
		class_5610 root = modelData.method_32111();
		class_5606 builder = class_5606.method_32108();

		// Frontmost voxel depth per (i, j) column, used to place face marks on the surface
		int[][] frontK = new int[2 * GRID + 1][2 * GRID + 1];
		for (int[] row : frontK) Arrays.fill(row, Integer.MIN_VALUE);

		for (int i = -GRID; i <= GRID; i++) {
			for (int j = -GRID; j <= GRID; j++) {
				for (int k = -GRID; k <= GRID; k++) {
					if (i * i + j * j + k * k <= RADIUS_SQ) {
						// Subtracting 1 centres each 2-unit cube on i*VOXEL, so i = 3 spans x 5 to
						// 7 and the whole ball spans -7 to 7.
						float x = i * VOXEL - 1.0f;
						float y = j * VOXEL - 1.0f;
						float z = k * VOXEL - 1.0f;
						builder.method_32101(BODY_U, BODY_V).method_32097(x, y, z, VOXEL, VOXEL, VOXEL);
						if (k > frontK[i + GRID][j + GRID]) frontK[i + GRID][j + GRID] = k;
					}
				}
			}
		}

		for (int[] eye : EYES) {
			addFaceMark(builder, eye[1] - GRID, eye[0] - GRID, frontK);
		}
		for (int[] mouth : MOUTH) {
			addFaceMark(builder, mouth[1] - GRID, mouth[0] - GRID, frontK);
		}

		root.method_32117(BODY, builder, class_5603.method_32090(0.0f, 17.0f, 0.0f));
		return class_5607.method_32110(modelData, 48, 32);
	}

	private static void addFaceMark(class_5606 builder, int i, int j, int[][] frontK) {
		int k = frontK[i + GRID][j + GRID];
		// A column with no cube still holds MIN_VALUE and gets no mark.
		if (k == Integer.MIN_VALUE) return;
		float x = i * VOXEL - 0.5f;
		float y = j * VOXEL - 0.5f;
		// Just in front of the frontmost voxel's face
		float z = k * VOXEL - 1.0f + 2.0f;
		builder.method_32101(FACE_U, FACE_V).method_32097(x, y, z, 1.0f, 1.0f, 1.0f);
	}

	@Override
	public void method_2819(VerityDwellerEntityRenderState renderState) {}
}
