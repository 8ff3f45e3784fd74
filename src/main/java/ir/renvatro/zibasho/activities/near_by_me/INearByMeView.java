/*
 * View contract the presenter uses to recentre the map and open offices.
 */
package ir.renvatro.zibasho.activities.near_by_me;

import ir.renvatro.zibasho.common.ViewBase;

public interface INearByMeView extends ViewBase {
    void moveCamera(double latitude,double longitude);
    void openOffice(int officeID);
}
