package com.qihoo.jiagu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.qihoo.jiagu.AppConfig;
import com.qihoo.jiagu.Launcher;
import com.qihoo.jiagu.stub.JiaguService;
import com.qihoo.jiagu.widget.TitleLabel;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** Login against the stand-in, the main window with its five tabs, and "switch user" back to the login. */
public class LoginFlowTest {
    public static <T> T waitFor(Callable<T> probe) throws Exception {
        for (int i = 0; i < 600; i++) {
            T[] got = (T[]) new Object[1];
            SwingUtilities.invokeAndWait(() -> {
                try {
                    got[0] = probe.call();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            if (got[0] != null && !Boolean.FALSE.equals(got[0])) {
                return got[0];
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    public static <W extends Window> W shown(Class<W> type) throws Exception {
        return waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    return type.cast(w);
                }
            }
            return null;
        });
    }

    /** The message box on screen, and its text. */
    public static javax.swing.JOptionPane pane() throws Exception {
        return waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w instanceof javax.swing.JDialog
                        && ((javax.swing.JDialog) w).getContentPane().getComponent(0) instanceof javax.swing.JOptionPane) {
                    return (javax.swing.JOptionPane) ((javax.swing.JDialog) w).getContentPane().getComponent(0);
                }
            }
            return null;
        });
    }

    public static void click(javax.swing.AbstractButton b) {
        SwingUtilities.invokeLater(b::doClick);
    }

    /** Picks the file in the file chooser on screen. */
    public static void choose(File file) throws Exception {
        javax.swing.JFileChooser chooser = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w instanceof javax.swing.JDialog && ((javax.swing.JDialog) w).getContentPane().getComponent(0) instanceof javax.swing.JFileChooser) {
                    return (javax.swing.JFileChooser) ((javax.swing.JDialog) w).getContentPane().getComponent(0);
                }
            }
            return null;
        });
        SwingUtilities.invokeAndWait(() -> {
            chooser.setSelectedFile(file);
            if (chooser.isMultiSelectionEnabled()) {
                chooser.setSelectedFiles(new File[]{file});
            }
            chooser.approveSelection();
        });
    }

    public static String message() throws Exception {
        javax.swing.JOptionPane box = pane();
        String text = box.getMessage().toString();
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(box).dispose());
        return text;
    }

    /** Every component of the type under root, in layout order. */
    public static <C extends Component> java.util.List<C> all(Container root, Class<C> type) {
        java.util.List<C> out = new java.util.ArrayList<>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) {
                out.add(type.cast(c));
            }
            if (c instanceof Container) {
                out.addAll(all((Container) c, type));
            }
        }
        return out;
    }

    /** Starts the client against the service and signs in as demo; the main window. */
    public static MainFrame signIn(JiaguService service) throws Exception {
        return signIn(service, "demo");
    }

    public static MainFrame signIn(JiaguService service, String account) throws Exception {
        System.setProperty("jiagu.server.url", service.url());
        System.setProperty("jiagu.home", Files.createTempDirectory("jiagu").toString());
        new Thread(() -> {
            try {
                Launcher.run();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }).start();
        LoginDialog login = shown(LoginDialog.class);
        SwingUtilities.invokeAndWait(() -> {
            login.account.setText(account);
            login.password.setText("demo123");
            login.login.doClick();
        });
        MainFrame main = shown(MainFrame.class);
        waitFor(() -> AppConfig.loadUserInfo() != null);
        return main;
    }

    static <C extends Component> C find(Container root, Class<C> type) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && (!(c instanceof JPanel) || ((JPanel) c).getLayout() instanceof CardLayout)) {
                return type.cast(c);
            }
            if (c instanceof Container && find((Container) c, type) != null) {
                return find((Container) c, type);
            }
        }
        return null;
    }

    @Test
    public void loginMainWindowAndSwitchUser() throws Exception {
        AppConfig.reset();
        JiaguService service = new JiaguService(JiaguService.defaultData(), 0);
        System.setProperty("jiagu.server.url", service.url());
        System.setProperty("jiagu.home", Files.createTempDirectory("jiagu").toString());
        Thread app = new Thread(() -> {
            try {
                Launcher.run();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        app.start();

        LoginDialog login = shown(LoginDialog.class);
        SwingUtilities.invokeAndWait(() -> {
            login.account.setText("demo");
            login.password.setText("wrong");
            login.login.doClick();
        });
        waitFor(() -> login.message.getText().equals("账号或密码错误"));
        assertNull(AppConfig.getToken());

        SwingUtilities.invokeAndWait(() -> {
            login.password.setText("demo123");
            login.login.doClick();
        });
        MainFrame main = shown(MainFrame.class);
        assertNotNull(AppConfig.getToken());
        assertEquals("demo", AppConfig.getLoginName());
        JPanel cards = waitFor(() -> find(main.getContentPane(), JPanel.class));
        assertEquals(5, cards.getComponentCount());
        waitFor(() -> AppConfig.loadUserInfo() != null);
        assertEquals("Demo User", AppConfig.loadUserInfo().getRealName());
        Rectangle r = main.getBounds();
        ImageIO.write(new Robot().createScreenCapture(r), "png", new File("target/mainframe.png"));

        TitleLabel switchUser = find(main.getContentPane(), TitleLabel.class);
        SwingUtilities.invokeAndWait(() -> switchUser.dispatchEvent(
                new MouseEvent(switchUser, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)));
        LoginDialog again = shown(LoginDialog.class);
        assertNull(AppConfig.getToken());
        SwingUtilities.invokeAndWait(again::dispose);
        app.join(10000);
        assertEquals(false, app.isAlive());
        service.stop();
    }
}
