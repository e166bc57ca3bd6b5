// Stand-in for com.bignerdranch.expandablerecyclerview.model.Parent (the "expandable-recycler-view"
// library, served only for the old support RecyclerView, not androidx).
package com.bignerdranch.expandablerecyclerview.model;

import java.util.List;

/**
 * A row of an expandable list that holds child rows.
 *
 * @param <C> the child row type
 */
public interface Parent<C> {

    List<C> getChildList();

    boolean isInitiallyExpanded();
}
