/*
 * Shows a centred dialog that the user cannot cancel and that offers three volume choices. When
 * one choice becomes checked, the chosen level goes as a byte to the listener, and then the dialog
 * closes. ButterKnife binding in onCreateView connects the three radio buttons to onRadioCheck,
 * and onStart sets the window's width and position.
 */
package com.valnevo.axz.landlord.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.valnevo.axz.landlord.R;

public class SetVolumeDialogFragment extends BaseDialogFragment {
  private Window window;
  private OnVolumeListener listener;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.dialog_set_volume, container, false);

    // The window background is made transparent here; onStart applies the same transparency again.
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    ButterKnife.bind(this, rootView);

    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Back press and outside taps do nothing, so the dialog closes only through a choice that
    // reaches a listener.
    getDialog().setCancelable(false);
    getDialog().setCanceledOnTouchOutside(false);
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null) {
      // The window is stored in a field; if getDialog returns null, the field keeps any window
      // from an earlier onStart.
      window = dialog.getWindow();
    }
    if (window != null) {
      window.setBackgroundDrawableResource(android.R.color.transparent);
      WindowManager.LayoutParams params = window.getAttributes();
      params.gravity = Gravity.CENTER;
      // The width is the screen width minus 150 pixels, so a 1080-pixel-wide screen gives a
      // 930-pixel dialog.
      params.width = getResources().getDisplayMetrics().widthPixels - 150;
      window.setAttributes(params);
    }
  }

  /**
   * Unchecked events are ignored, so only the button that becomes checked sends a level. The
   * mapping is high to 2, low to 1 and no to 0. With no listener set, checking changes nothing and
   * the dialog stays open.
   */
  @OnCheckedChanged({R.id.rb_high, R.id.rb_low, R.id.rb_no})
  public void onRadioCheck(CompoundButton button, boolean isCheck) {
    switch (button.getId()) {
      case R.id.rb_high:
        if (isCheck) {
          if (listener != null) {
            listener.volume((byte) 2);
            dismiss();
          }
        }
        break;
      case R.id.rb_low:
        if (isCheck) {
          if (listener != null) {
            listener.volume((byte) 1);
            dismiss();
          }
        }
        break;
      case R.id.rb_no:
        if (isCheck) {
          if (listener != null) {
            listener.volume((byte) 0);
            dismiss();
          }
        }
        break;
    }
  }

  /**
   * Set this before the user picks a choice; a choice made while it is null is not reported.
   */
  public void setOnVolumeListener(OnVolumeListener listener) {
    this.listener = listener;
  }

  public interface OnVolumeListener {
    void volume(byte volume);
  }
}
