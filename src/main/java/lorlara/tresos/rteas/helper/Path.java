package lorlara.tresos.rteas.helper;

public class Path
{

  private final StringBuilder m_sb;

  public Path(final String initial)
  {
    this.m_sb = new StringBuilder(initial);
  }

  public Path add(final String segment)
  {
    // insert a separator unless the path is empty or already ends with one
    if (this.m_sb.length() != 0 && this.m_sb.charAt(this.m_sb.length() - 1) != '/')
    {
      this.m_sb.append("/");
    }
    this.m_sb.append(segment);
    return this;
  }

  public String get()
  {
    return this.m_sb.toString();
  }
}
