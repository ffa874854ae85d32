/*
 * Stand-in for UpdateAppUtils' UpdateConfig (package model): a forced update has no cancel button
 * and its dialog cannot be left; downloadBy names who fetches the APK (this stand-in hands the URL to
 * the system, see UpdateAppActivity).
 */
package model;

public class UpdateConfig {
    private boolean force;
    private int downloadBy;

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public void setDownloadBy(int downloadBy) {
        this.downloadBy = downloadBy;
    }
}
