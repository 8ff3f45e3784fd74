/*
 * Callback that a favorite-office row uses to ask its owner to delete an office by id.
 */
package ir.renvatro.zibasho.fragments.favorite.favorite_offices;

public interface DeleteFovoriteOfficeListener {
    void deleteOffice(int id);
}
