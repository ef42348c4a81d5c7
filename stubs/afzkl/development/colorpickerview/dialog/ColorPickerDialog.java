/*
 * Stand-in, written for this project, for a colour picker library's dialog: a dialog with red,
 * green and blue seek bars set to the start colour.
 */
package afzkl.development.colorpickerview.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class ColorPickerDialog extends AlertDialog {

	private final SeekBar[] bars = new SeekBar[3];

	public ColorPickerDialog(Context context, int color) {
		super(context);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		int[] parts = { Color.red(color), Color.green(color), Color.blue(color) };
		for (int i = 0; i < bars.length; i++) {
			bars[i] = new SeekBar(context);
			bars[i].setMax(255);
			bars[i].setProgress(parts[i]);
			layout.addView(bars[i]);
		}
		setView(layout);
	}

	/**
	 * The colour the user set.
	 */
	public int getColor() {
		return Color.rgb(bars[0].getProgress(), bars[1].getProgress(),
				bars[2].getProgress());
	}
}
