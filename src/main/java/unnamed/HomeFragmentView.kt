package unnamed

/**
 * HomePresenter's name for the home dashboard's view.
 */
typealias HomeFragmentView = HomeView
