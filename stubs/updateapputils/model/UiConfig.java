/*
 * Stand-in for UpdateAppUtils' UiConfig (package model): how the update dialog looks. With uiType
 * "CUSTOM" it shows the app's layout customLayoutId, whose views tv_update_title, tv_update_content,
 * btn_update_sure and btn_update_cancel get the title, notes and button texts.
 */
package model;

public class UiConfig {
    private String uiType = "PLENTIFUL";
    private int customLayoutId;
    private String updateBtnText = "立即更新";
    private String cancelBtnText = "暂不更新";

    public String getUiType() {
        return uiType;
    }

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    public int getCustomLayoutId() {
        return customLayoutId;
    }

    public void setCustomLayoutId(int customLayoutId) {
        this.customLayoutId = customLayoutId;
    }

    public String getUpdateBtnText() {
        return updateBtnText;
    }

    public void setUpdateBtnText(String updateBtnText) {
        this.updateBtnText = updateBtnText;
    }

    public String getCancelBtnText() {
        return cancelBtnText;
    }

    public void setCancelBtnText(String cancelBtnText) {
        this.cancelBtnText = cancelBtnText;
    }
}
