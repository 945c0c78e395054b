/*
 * Base fragment whose TAG is the simple name of the runtime subclass, for use in logs.
 */
package com.smart.system.commonlib.base;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    protected final String TAG = getClass().getSimpleName();
}
