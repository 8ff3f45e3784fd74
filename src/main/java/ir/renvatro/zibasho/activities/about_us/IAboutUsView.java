/*
 * Declares no methods; AboutUsActivity implements it and AboutUsPresenter stores it.
 */
package ir.renvatro.zibasho.activities.about_us;

public interface IAboutUsView {
}
