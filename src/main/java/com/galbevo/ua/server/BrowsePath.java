/*
 * A path of QualifiedName elements that is never changed after construction. append, removeFirst
 * and removeLast each copy the list and return a new path. Equality compares the element lists.
 * The hash uses the text form, for example /2:Folder/2:Sensor. Ordering compares element by
 * element.
 */
package com.galbevo.ua.server;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Builds browse paths.
 */
public final class BrowsePath implements Comparable<BrowsePath>
{
  private final LinkedList<QualifiedName> elements = new LinkedList<QualifiedName>();

  /**
   * Copies the varargs into the list, so later changes to the passed array do not affect the path.
   */
  public BrowsePath(QualifiedName... elements)
  {
    this.elements.addAll(Arrays.asList(elements));
  }

  private BrowsePath(List<QualifiedName> elements)
  {
    this.elements.addAll(elements);
  }

  public final BrowsePath append(QualifiedName... elements)
  {
    List<QualifiedName> theElements = new LinkedList<QualifiedName>(this.elements);
    theElements.addAll(Arrays.asList(elements));
    return new BrowsePath(theElements);
  }

  /**
   * Equal paths give 0. At the first differing element the namespace index decides, then the name.
   * If one path runs out first, a longer this gives 1 and a prefix this gives -1. Example:
   * /1:A/2:B against /1:A gives 1; /1:A against /1:A/2:B gives -1.
   */
  public final int compareTo(BrowsePath other)
  {
    if (this.equals(other)) {
      return 0;
    }
    Iterator<QualifiedName> i1 = this.elements.iterator();
    Iterator<QualifiedName> i2 = other.elements.iterator();

    while (i1.hasNext()) {
      QualifiedName qn1 = i1.next();
      if (!i2.hasNext()) {
        return 1;
      }
      QualifiedName qn2 = i2.next();
      if (!qn1.equals(qn2))
      {
        Integer namespaceIndex = Integer.valueOf(qn1.getNamespaceIndex());
        int c = namespaceIndex.compareTo(Integer.valueOf(qn2.getNamespaceIndex()));
        if (c != 0) {
          return c;
        }
        return qn1.getName().compareTo(qn2.getName());
      }
    }

    return -1;
  }

  public final boolean equals(Object obj)
  {
    if ((obj instanceof BrowsePath)) {
      BrowsePath o = (BrowsePath)obj;
      return this.elements.equals(o.elements);
    }
    // For a non-BrowsePath argument this falls back to identity comparison, which is false here.
    return super.equals(obj);
  }

  /**
   * An empty path yields QualifiedName.NULL rather than null.
   */
  public final QualifiedName getFirst()
  {
    if (this.elements.isEmpty()) {
      return QualifiedName.NULL;
    }
    return this.elements.peekFirst();
  }

  public final QualifiedName getLast()
  {
    if (this.elements.isEmpty()) {
      return QualifiedName.NULL;
    }
    return this.elements.peekLast();
  }

  public final int getSize()
  {
    return this.elements.size();
  }

  public final int hashCode()
  {
    // Equal element lists print the same text, so hashCode stays consistent with equals.
    return toString().hashCode();
  }

  public final boolean isEmpty()
  {
    return this.elements.isEmpty();
  }

  public final BrowsePath removeFirst()
  {
    LinkedList<QualifiedName> theElements = new LinkedList<QualifiedName>(this.elements);
    // pollFirst on an empty copy returns null instead of throwing, so removing from an empty path
    // gives another empty path.
    theElements.pollFirst();
    return new BrowsePath(theElements);
  }

  public final BrowsePath removeLast()
  {
    LinkedList<QualifiedName> theElements = new LinkedList<QualifiedName>(this.elements);
    theElements.pollLast();
    return new BrowsePath(theElements);
  }

  public final QualifiedName[] toArray() {
    return this.elements == null ? new QualifiedName[0] : this.elements.toArray(new QualifiedName[0]);
  }

  public final String toString()
  {
    StringBuilder str = new StringBuilder("/");
    for (Iterator<QualifiedName> i = this.elements.iterator(); i.hasNext(); ) {
      QualifiedName qn = i.next();
      str.append(qn.getNamespaceIndex()).append(':').append(qn.getName());
      if (i.hasNext()) {
        str.append('/');
      }
    }
    return str.toString();
  }
}
