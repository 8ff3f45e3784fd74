/*
 * Names the view contract for the office providers list, taking all of its methods from
 * GetInfiniteListDataView.
 */
package ir.renvatro.zibasho.fragments.office_providers;

import ir.renvatro.zibasho.common.GetInfiniteListDataView;

public interface IOfficeProvidersView extends GetInfiniteListDataView {
}
