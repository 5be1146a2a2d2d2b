/*
 * Maps an animation fraction to an output by linear interpolation in a table of samples spaced
 * evenly over 0 to 1; subclasses supply the table, which needs two or more values.
 */
package com.renvato.customizes.expandablelayout.util;

import android.view.animation.Interpolator;

abstract class LookupTableInterpolator implements Interpolator {

	private final float values[];
	private final float stepSize;

	public LookupTableInterpolator(float values[]) {
		this.values = values;
		stepSize = 1f / (values.length - 1);
	}

	@Override
	public float getInterpolation(float input) {
		if (input >= 1.0f) {
			return 1.0f;
		}
		else if (input <= 0f) {
			return 0f;
		}

		// Capping at length-2 keeps position+1 in range; e.g. five values, input 0.6: position 2,
		// weight 0.4, result values[2]+0.4*(values[3]-values[2]).
		int position = Math.min((int) (input * (values.length - 1)), values.length - 2);

		float quantized = position * stepSize;
		float difference = input - quantized;
		float weight = difference / stepSize;

		return values[position] + weight * (values[position + 1] - values[position]);
	}
}
