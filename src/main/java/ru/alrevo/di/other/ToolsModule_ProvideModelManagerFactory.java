/*
 * Supplies IToolsViewModelManager from ToolsModule.provideModelManager. That method takes no
 * inputs, so only the module is stored. Each get() calls it anew and null-checks the result.
 */
package ru.alrevo.di.other;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.alrevo.common.toolsFragments.viewModelManager.IToolsViewModelManager;

public final class ToolsModule_ProvideModelManagerFactory implements Factory<IToolsViewModelManager> {
  private final ToolsModule module;

  public ToolsModule_ProvideModelManagerFactory(ToolsModule module) {
    this.module = module;
  }

  @Override
  public IToolsViewModelManager get() {
    return provideModelManager(module);
  }

  public static ToolsModule_ProvideModelManagerFactory create(ToolsModule module) {
    return new ToolsModule_ProvideModelManagerFactory(module);
  }

  public static IToolsViewModelManager provideModelManager(ToolsModule instance) {
    // A null manager from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideModelManager());
  }
}
