package lorlara.tresos.rteas.backend;

/**
 * Tells the save which pages have their BSW scheduler data loaded.
 */
public interface IPageLoadedDataModifiedChecker {

	boolean isPageWithBswSchedPartsLoaded(String pageId);
}
