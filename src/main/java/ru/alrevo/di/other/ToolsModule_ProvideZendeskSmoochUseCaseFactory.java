/*
 * Dagger factory that yields a ChatDataUseCase by taking a NewToolsRepository from its provider
 * and passing it to ToolsModule.provideZendeskSmoochUseCase. Both get() and the static
 * create/provide pair go through the same static method, which rejects a null result.
 */
package ru.alrevo.di.other;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.data.repository.tools.NewToolsRepository;
import ru.alrevo.domain.usecase.ChatDataUseCase;

public final class ToolsModule_ProvideZendeskSmoochUseCaseFactory implements Factory<ChatDataUseCase> {
    private final ToolsModule module;

    private final Provider<NewToolsRepository> toolsRepositoryProvider;

    public ToolsModule_ProvideZendeskSmoochUseCaseFactory(ToolsModule module, Provider<NewToolsRepository> toolsRepositoryProvider) {
        this.module = module;
        this.toolsRepositoryProvider = toolsRepositoryProvider;
    }

    @Override
    public ChatDataUseCase get() {
        // The repository is looked up again on each call, and this class holds no result between
        // calls.
        return provideZendeskSmoochUseCase(module, toolsRepositoryProvider.get());
    }

    public static ToolsModule_ProvideZendeskSmoochUseCaseFactory create(ToolsModule module,
                                                                        Provider<NewToolsRepository> toolsRepositoryProvider) {
        return new ToolsModule_ProvideZendeskSmoochUseCaseFactory(module, toolsRepositoryProvider);
    }

    public static ChatDataUseCase provideZendeskSmoochUseCase(ToolsModule instance, NewToolsRepository toolsRepository) {
        // A null from the module method fails here with a NullPointerException instead of being
        // injected.
        return Preconditions.checkNotNullFromProvides(instance.provideZendeskSmoochUseCase(toolsRepository));
    }
}
