package unnamed;

import com.mylhyl.circledialog.params.ButtonParams;

/**
 * CircleDialog's ConfigButton (a library type renamed into unnamed; not served by the registries):
 * lets the caller change a dialog button's params before the dialog is built.
 */
public interface ButtonParamsConfig {
    void configure(ButtonParams params);
}
