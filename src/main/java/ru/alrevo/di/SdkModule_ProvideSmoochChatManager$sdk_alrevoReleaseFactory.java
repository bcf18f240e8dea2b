/*
 * Gets a SmoochChatManager from SdkModule for Dagger, with no other inputs. Both get() and the
 * static helper end in the module call, and each get() asks the module again instead of reusing an
 * earlier result.
 */
package ru.alrevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.alrevo.common.toolsFragments.fragments.contacts.chat.SmoochChatManager;

public final class SdkModule_ProvideSmoochChatManager$sdk_alrevoReleaseFactory implements Factory<SmoochChatManager> {
  private final SdkModule module;

  public SdkModule_ProvideSmoochChatManager$sdk_alrevoReleaseFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public SmoochChatManager get() {
    return provideSmoochChatManager$sdk_alrevoRelease(module);
  }

  public static SdkModule_ProvideSmoochChatManager$sdk_alrevoReleaseFactory create(SdkModule module) {
    return new SdkModule_ProvideSmoochChatManager$sdk_alrevoReleaseFactory(module);
  }

  public static SmoochChatManager provideSmoochChatManager$sdk_alrevoRelease(SdkModule module) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSmoochChatManager$sdk_alrevoRelease());
  }
}
