package lorlara.tresos.rteas.memento;

/**
 * Values of the rows of /RteEventToTaskMapping/ExecutableEntities.
 */
public interface IRteEventToTaskMappingMementoConstants
{
  public enum EventType
  {
    BSW;

    /**
     * @return the event type stored as this text, null for any other text
     */
    public static EventType parse(String text)
    {
      for (EventType eventType : values())
      {
        if (eventType.name().equals(text))
        {
          return eventType;
        }
      }
      return null;
    }
  }
}
