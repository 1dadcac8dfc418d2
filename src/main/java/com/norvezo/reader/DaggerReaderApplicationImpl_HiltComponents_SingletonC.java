package com.norvezo.reader;

/**
 * The app's Hilt root, as Hilt_ReaderApplicationImpl asks for it: {@code builder()} gives the
 * singleton-component builder (SingletonComponentBuilder), whose build() creates the application's
 * singletons (SingletonComponent2, one SwitchingProvider per binding). From there the tree of
 * components that ReaderApplicationImpl_HiltComponents declares is built on demand:
 * SingletonComponent2 -> ActivityRetainedComponentImpl -> ActivityComponentImpl ->
 * FragmentComponentImpl / ViewComponentBuilderImpl; SingletonComponent2 -> ServiceComponentImpl;
 * ActivityRetainedComponentImpl -> ViewModelComponentBuilderImpl -> ReaderViewModelFactory.
 * Each component injects its entry points through their *_GeneratedInjector interfaces; a new
 * entry point is added by listing its injector on the component class in
 * ReaderApplicationImpl_HiltComponents and implementing its inject method in that component.
 */
public final class DaggerReaderApplicationImpl_HiltComponents_SingletonC {
  private DaggerReaderApplicationImpl_HiltComponents_SingletonC() {
  }

  public static SingletonComponentBuilder builder() {
    return new SingletonComponentBuilder();
  }
}
