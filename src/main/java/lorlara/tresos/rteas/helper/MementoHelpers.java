package lorlara.tresos.rteas.helper;

import lorlara.tresos.guidedconfig.api.memento.Memento;

public class MementoHelpers
{

  /**
   * @return the child of parent with this id, created when missing
   */
  public static Memento getOrCreateSubMemento(final Memento parent, final String id)
  {
    final Memento subMemento = parent.getMemento(id);
    return (subMemento != null) ? subMemento : parent.setMemento(id);
  }
}
