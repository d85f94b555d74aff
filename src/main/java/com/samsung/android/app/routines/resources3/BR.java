package com.samsung.android.app.routines.resources3;

/** The ids of the binding variables of the resources3 layouts; 0 stands for every field. */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
    public static final int handler = 2;
    public static final int item = 3;
}
