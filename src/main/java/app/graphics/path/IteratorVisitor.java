/*
 * Package-private callback that receives a raw ListIterator to walk or edit.
 */
package app.graphics.path;

import java.util.ListIterator;

interface IteratorVisitor {
    void visit(ListIterator iterator);
}
