/*
 * Inflates the consent layout with four actions. The two links open WebActivity with a url extra
 * and type 2, cancel finishes the host activity, and sure posts AgreeProtocolEvent. Each button
 * closes the dialog before its action.
 */
package com.valnevo.axz.landlord.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.event.AgreeProtocolEvent;
import com.valnevo.axz.landlord.ui.mineinfo.WebActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * First-start consent to the service agreement and privacy policy. Agreeing posts
 * AgreeProtocolEvent and closes the dialog; disagreeing closes the screen that showed it. It cannot
 * be cancelled otherwise.
 */
public class ProtocolDialog extends BaseDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_protocol, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Set on the fragment, which applies it to the dialog it shows, so back-key and outside
        // taps are ignored.
        setCancelable(false);

        fd(R.id.tv_agreement).setOnClickListener(v ->
                openWeb("https://tenant.rental.example/agreement/software_license_and_service_agreement_landlord.html"));
        fd(R.id.tv_privacy).setOnClickListener(v ->
                openWeb("https://tenant.rental.example/agreement/privacy_policy.html"));
        fd(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            requireActivity().finish();
        });
        fd(R.id.tv_sure).setOnClickListener(v -> {
            // The dialog is dismissed before the event is posted, so subscribers handle the
            // agreement with the dialog already closing.
            dismiss();
            EventBus.getDefault().post(new AgreeProtocolEvent());
        });
        return rootView;
    }

    /**
     * Both links share this; only the url extra differs between them.
     */
    private void openWeb(String url) {
        Intent intent = new Intent(getContext(), WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", 2);
        startActivity(intent);
    }
}
