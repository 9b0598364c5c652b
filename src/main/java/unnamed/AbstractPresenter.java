/*
 * Presenter base whose no-argument constructor passes null to BasePresenter.
 */
package unnamed;

public abstract class AbstractPresenter extends BasePresenter {
    protected AbstractPresenter(){
        super(null);
    }
}
