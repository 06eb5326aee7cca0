// Stand-in for the host tool's guidedconfig form API: a push button.
package lorlara.tresos.guidedconfig.api.gui.form;

public class SWTButton extends SWTWidget {
	public SWTButton(String id) {
		super(id);
	}
}
