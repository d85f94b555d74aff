/*
 * Stand-in for the maker's UI fork's androidx.appcompat.widget.SeslSwitchBar: the master on/off bar
 * at the top of a settings screen, its state's label beside a switch. Built on plain SwitchCompat;
 * a tap anywhere on the bar toggles the switch, and each change reaches the listeners.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SeslSwitchBar extends LinearLayout {
    private final TextView mLabel;
    private final SwitchCompat mSwitch;
    private final List<OnSwitchChangeListener> mListeners = new ArrayList<>();

    public interface OnSwitchChangeListener {
        void onSwitchChanged(SwitchCompat switchView, boolean isChecked);
    }

    public SeslSwitchBar(Context context) {
        this(context, null);
    }

    public SeslSwitchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mLabel = new TextView(context);
        addView(mLabel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mSwitch = new SwitchCompat(context);
        addView(mSwitch, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mSwitch.setOnCheckedChangeListener((button, isChecked) -> {
            updateLabel();
            for (OnSwitchChangeListener listener : new ArrayList<>(mListeners)) {
                listener.onSwitchChanged(mSwitch, isChecked);
            }
        });
        setOnClickListener(v -> mSwitch.toggle());
        updateLabel();
    }

    public void addOnSwitchChangeListener(OnSwitchChangeListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void setChecked(boolean checked) {
        mSwitch.setChecked(checked);
    }

    public boolean isChecked() {
        return mSwitch.isChecked();
    }

    public SwitchCompat getSwitch() {
        return mSwitch;
    }

    private void updateLabel() {
        mLabel.setText(mSwitch.isChecked() ? "On" : "Off");
    }
}
