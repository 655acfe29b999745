/*
 * Declares the one method through which a StoryFragment receives its injected fields.
 */
package com.telrelia.customer.ui.newHome;

public interface StoryFragment_GeneratedInjector {
  void injectStoryFragment(StoryFragment storyFragment);
}
