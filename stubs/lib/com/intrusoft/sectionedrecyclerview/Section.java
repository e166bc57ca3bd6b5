// Stand-in for com.intrusoft.sectionedrecyclerview.Section (the "SectionedRecyclerView" library),
// which no reachable registry serves.
package com.intrusoft.sectionedrecyclerview;

import java.util.List;

/**
 * A section of a sectioned list: a header with its child rows.
 *
 * @param <C> the child row type
 */
public interface Section<C> {

    List<C> getChildItems();
}
