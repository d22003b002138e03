/*
 * Stand-in for the applet host (a browser's applet plug-in or appletviewer), which the JDK no
 * longer ships. It does the host's part only: creates the BeanBuilder applet, calls init() and
 * then start(), and shows it in a window. Run it against the built classes:
 *   java -cp target/classes stubs/AppletHost.java
 */
import com.lanrotra.beanbuilder.BeanBuilder;

import javax.swing.JFrame;

public class AppletHost {
	public static void main(String[] args) {
		BeanBuilder applet = new BeanBuilder();
		applet.init();
		applet.start();
		JFrame frame = new JFrame("BeanBuilder");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(applet);
		frame.setSize(800, 700);
		frame.setVisible(true);
	}
}
