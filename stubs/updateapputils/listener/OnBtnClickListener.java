/*
 * Stand-in for UpdateAppUtils' OnBtnClickListener (package listener), which no registry here serves:
 * told when a button of the update dialog is tapped; returning true keeps the dialog open.
 */
package listener;

public interface OnBtnClickListener {
    boolean onClick();
}
