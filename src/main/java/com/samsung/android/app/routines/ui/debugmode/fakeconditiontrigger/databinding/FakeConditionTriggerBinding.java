/*
 * Binding base for the fake condition trigger screen that keeps only the delay input and the list
 * as public fields. The card view and text view passed to the constructor are accepted but not
 * stored, so no field exists for them.
 */
package com.samsung.android.app.routines.ui.debugmode.fakeconditiontrigger.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FakeConditionTriggerBinding extends ViewDataBinding {

    public final EditText delayEditText;
    public final RecyclerView recyclerView;

    protected FakeConditionTriggerBinding(Object bindingComponent, View view, int localFieldCount, CardView cardView, EditText delayEditText, TextView textView, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.delayEditText = delayEditText;
        this.recyclerView = recyclerView;
    }
}
