package com.samsung.android.app.routines.resources;

/** The ids of the binding variables of the resources layouts; 0 stands for every field. */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
}
