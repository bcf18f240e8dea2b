/*
 * Dagger factory that builds an IToolsRepository by pulling an ErrorHandler, an IToolsService, an
 * AppConfig and an IToolsViewModelManager from their providers and handing them to
 * ToolsModule.provideToolsRepository. The instance get() path and the static create/provide pair
 * both go through that one static method, so a change to the module method's parameters must be
 * mirrored in both. This class keeps no built repository; each get() asks every provider again.
 */
package ru.alrevo.di.other;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.common.network.ErrorHandler;
import ru.alrevo.common.toolsFragments.network.IToolsService;
import ru.alrevo.common.toolsFragments.repository.IToolsRepository;
import ru.alrevo.common.toolsFragments.viewModelManager.IToolsViewModelManager;

public final class ToolsModule_ProvideToolsRepositoryFactory implements Factory<IToolsRepository> {
    private final ToolsModule module;

    private final Provider<ErrorHandler> checkerProvider;

    private final Provider<IToolsService> toolsServiceProvider;

    private final Provider<AppConfig> appConfigProvider;

    private final Provider<IToolsViewModelManager> viewModelManagerProvider;

    public ToolsModule_ProvideToolsRepositoryFactory(ToolsModule module, Provider<ErrorHandler> checkerProvider, Provider<IToolsService> toolsServiceProvider, Provider<AppConfig> appConfigProvider, Provider<IToolsViewModelManager> viewModelManagerProvider) {
        this.module = module;
        this.checkerProvider = checkerProvider;
        this.toolsServiceProvider = toolsServiceProvider;
        this.appConfigProvider = appConfigProvider;
        this.viewModelManagerProvider = viewModelManagerProvider;
    }

    @Override
    public IToolsRepository get() {
        // Providers are asked left to right in parameter order, so one that throws stops the later
        // ones from being asked. Each call returns whatever the module method returns, with no
        // reuse between calls.
        return provideToolsRepository(module, checkerProvider.get(), toolsServiceProvider.get(), appConfigProvider.get(), viewModelManagerProvider.get());
    }

    public static ToolsModule_ProvideToolsRepositoryFactory create(ToolsModule module,
                                                                   Provider<ErrorHandler> checkerProvider, Provider<IToolsService> toolsServiceProvider, Provider<AppConfig> appConfigProvider, Provider<IToolsViewModelManager> viewModelManagerProvider) {
        return new ToolsModule_ProvideToolsRepositoryFactory(module, checkerProvider, toolsServiceProvider, appConfigProvider, viewModelManagerProvider);
    }

    public static IToolsRepository provideToolsRepository(ToolsModule instance, ErrorHandler checker, IToolsService toolsService, AppConfig appConfig, IToolsViewModelManager viewModelManager) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a null never reaches the object graph; a non-null result passes through
        // unchanged.
        return Preconditions.checkNotNullFromProvides(instance.provideToolsRepository(checker, toolsService, appConfig, viewModelManager));
    }
}
