/*
 * Holds the bag as int[]{itemId, count} pairs in itemCounts. addItem adds to the first entry with
 * that id, or appends a new entry. removeItem subtracts from that entry and drops it once its
 * count reaches zero or less.
 */
package unnamed;

import java.util.Vector;

/** The item bag: entries of int[]{itemId, count}. */
public final class CommComponent {
    public Vector itemCounts = new Vector();

    public final int getItemCount() {
        return itemCounts.size();
    }

    public final void addItem(int itemId, int count) {
        for (int i = 0; i < itemCounts.size(); i++) {
            int[] itemCount = (int[]) itemCounts.elementAt(i);
            if (itemCount[0] == itemId) {
                itemCount[1] += count;
                return;
            }
        }
        // No entry has this id, so a new pair is appended with count as given; for example,
        // addItem(5, 2) on an empty bag leaves {5, 2}.
        itemCounts.addElement(new int[]{itemId, count});
    }

    // An entry whose count drops to zero leaves the bag.
    public final void removeItem(int itemId, int count) {
        for (int i = 0; i < itemCounts.size(); i++) {
            int[] itemCount = (int[]) itemCounts.elementAt(i);
            if (itemCount[0] == itemId) {
                itemCount[1] -= count;
                if (itemCount[1] <= 0) {
                    itemCounts.removeElementAt(i);
                }
                // An id with no entry is ignored, and removing more than is held drops the entry:
                // {5, 2} minus 3 leaves no entry for 5.
                return;
            }
        }
    }
}
