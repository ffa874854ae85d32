package com.valnevo.axz.landlord.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valnevo.axz.landlord.R;

/**
 * NormalDialogFragment with a red title, for warnings such as an expired service.
 */
public class NormalRedDialogFragment extends NormalDialogFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_title.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
    }
}
