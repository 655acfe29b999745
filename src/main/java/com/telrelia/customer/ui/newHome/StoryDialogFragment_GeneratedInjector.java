/*
 * Declares the one method through which a StoryDialogFragment receives its injected fields.
 */
package com.telrelia.customer.ui.newHome;

public interface StoryDialogFragment_GeneratedInjector {
  void injectStoryDialogFragment(StoryDialogFragment storyDialog);
}
