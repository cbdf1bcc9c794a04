/*
 * Links nodes into parent and child chains set through message codes 7 and 8; the release, start
 * and stop walks only recurse along those links to the chain's end.
 */
package app.media2;

public final class TreeNode implements MessageTarget {

    public TreeNode parent;
    public TreeNode child;

    @Override
    public final void handleMessage(int code, Object value) {
        // Code 7 sets parent and code 8 sets child; code 10000 with a non-null value throws
        // ClassCastException, and every other code is ignored.
        if (code == 7) {
            this.parent = (TreeNode) value;
        } else if (code == 8) {
            this.child = (TreeNode) value;
        } else if (code == 10000 && value != null) {
            throw new ClassCastException();
        }
    }

    public final void releaseAll() {
        TreeNode node = this.parent;
        if (node != null) {
            node.releaseAll();
        }
    }

    public final void startAll() {
        TreeNode node = this.child;
        if (node != null) {
            node.startAll();
        }
    }

    public final void stopAll() {
        TreeNode node = this.child;
        if (node != null) {
            node.stopAll();
        }
    }
}
