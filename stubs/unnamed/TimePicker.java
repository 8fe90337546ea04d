package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Replacement for a date-time picker dialog (not served), in its HOURS_MINS mode: an hour wheel
 * and a minute wheel starting at the initial duration; confirm hands the listener the picked
 * duration in ms.
 */
public class TimePicker extends DialogFragment {

    public interface OnTimeSelectedListener {
        void onTimeSelected(TimePicker picker, long millis);
    }

    private Builder builder;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        hourPicker = addWheel(wheels, 23, builder.hourLabel);
        minutePicker = addWheel(wheels, 59, builder.minuteLabel);
        long minutes = builder.initialValue / 60000;
        hourPicker.setValue((int) (minutes / 60 % 24));
        minutePicker.setValue((int) (minutes % 60));
        return new AlertDialog.Builder(context)
            .setTitle(builder.title)
            .setView(wheels)
            .setNegativeButton(builder.cancelText, null)
            .setPositiveButton(builder.confirmText, (dialog, which) -> builder.listener.onTimeSelected(this,
                (hourPicker.getValue() * 60L + minutePicker.getValue()) * 60000))
            .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        AlertDialog dialog = (AlertDialog) getDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(builder.highlightColor);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(builder.secondaryTextColor);
    }

    private NumberPicker addWheel(LinearLayout wheels, int maxValue, String label) {
        NumberPicker wheel = new NumberPicker(wheels.getContext());
        wheel.setMinValue(0);
        wheel.setMaxValue(maxValue);
        TextView labelView = new TextView(wheels.getContext());
        labelView.setText(label);
        labelView.setTextColor(builder.primaryTextColor);
        labelView.setTextSize(builder.textSize);
        wheels.addView(wheel);
        wheels.addView(labelView);
        return wheel;
    }

    public static class Builder {
        private String title;
        private String cancelText;
        private String confirmText;
        private int primaryTextColor;
        private int secondaryTextColor;
        private int highlightColor;
        private int textSize;
        private String hourLabel;
        private String minuteLabel;
        private long initialValue;
        private OnTimeSelectedListener listener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setPrimaryTextColor(int color) {
            primaryTextColor = color;
            return this;
        }

        public Builder setSecondaryTextColor(int color) {
            secondaryTextColor = color;
            return this;
        }

        public Builder setHighlightColor(int color) {
            highlightColor = color;
            return this;
        }

        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        /** HOURS_MINS has no year wheel to label. */
        public Builder setYearLabel(String label) {
            return this;
        }

        /** HOURS_MINS has no month wheel to label. */
        public Builder setMonthLabel(String label) {
            return this;
        }

        /** HOURS_MINS has no day wheel to label. */
        public Builder setDayLabel(String label) {
            return this;
        }

        public Builder setHourLabel(String label) {
            hourLabel = label;
            return this;
        }

        public Builder setMinuteLabel(String label) {
            minuteLabel = label;
            return this;
        }

        /** The duration in ms the wheels start at. */
        public Builder setInitialValue(long millis) {
            initialValue = millis;
            return this;
        }

        /** HOURS_MINS is the one mode here. */
        public Builder setMode(TimePickerMode mode) {
            return this;
        }

        public Builder setOnTimeSelected(OnTimeSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public TimePicker build() {
            TimePicker picker = new TimePicker();
            picker.builder = this;
            return picker;
        }
    }
}
