/*
 * Defines the dweller mob. createAttributes starts from class_1314's base builder and sets three
 * values: 10.0, 0.28 and 24.0. The goal setup adds four goals at priorities 0 to 3, where a lower
 * number takes precedence, so FollowNearestPlayerGoal outranks the three stock goals after it.
 */
package com.seltenix.entity;

import com.seltenix.entity.goal.FollowNearestPlayerGoal;

import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1379;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class VerityDwellerEntity extends class_1314 {
	public VerityDwellerEntity(class_1299<? extends VerityDwellerEntity> entityType, class_1937 world) {
		super(entityType, world);
	}

	public static class_5132.class_5133 createAttributes() {
		return class_1314.method_26828()
			.method_26868(class_5134.field_23716, 10.0)
			.method_26868(class_5134.field_23719, 0.28)
			.method_26868(class_5134.field_23717, 24.0);
	}

	@Override
	protected void method_5959() {
		this.field_6201.method_6277(0, new FollowNearestPlayerGoal(this, 1.15, 6.0f, 2.5f));
		// class_1379 is given 0.8, against the follow goal's 1.15.
		this.field_6201.method_6277(1, new class_1379(this, 0.8));
		this.field_6201.method_6277(2, new class_1361(this, class_1657.class, 8.0f));
		this.field_6201.method_6277(3, new class_1376(this));
	}
}
