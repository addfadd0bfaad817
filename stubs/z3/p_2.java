// Stand-in for the shrunk immutable list type.
package z3;

import java.util.AbstractList;

public abstract class p_2<E> extends AbstractList<E> {
}
