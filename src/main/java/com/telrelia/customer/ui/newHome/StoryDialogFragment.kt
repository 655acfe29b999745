/*
 * Shows a bottom-sheet story viewer over the ComponentList items passed in navigation arguments,
 * starting at a given index. The StoriesProgressView drives the timing and calls back into onNext,
 * onPrev and onComplete, which move `position`; updateUi then redraws the title, images and action
 * button for that index. The action button opens a product list or product details screen
 * depending on which fields the current item carries, or copies its promo code. Hiding the sheet,
 * pressing close, or running past the last story leaves through the nav controller. A language
 * loaded through the view model flips the progress bars for "ar".
 */
package com.telrelia.customer.ui.newHome

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telrelia.customer.R
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.databinding.FragmentStoryBinding
import com.telrelia.customer.model.ComponentList
import com.telrelia.customer.util.Event
import com.telrelia.customer.util.SaveConfig
import com.telrelia.customer.util.UtilHelper
import com.teresaholfeld.stories.StoriesProgressView
import dagger.hilt.android.AndroidEntryPoint

/**
 * The fragment is its own StoriesListener, so the progress view's timing events arrive at onNext,
 * onPrev and onComplete below.
 */
@AndroidEntryPoint
class StoryDialogFragment : Hilt_StoryDialogFragment(), StoriesProgressView.StoriesListener {

    /**
     * The binding is never cleared in this class, so onCreateView reuses the same view tree when
     * the view is recreated; the getter throws if it is read while still null.
     */
    private var _binding: FragmentStoryBinding? = null
    private val binding get() = _binding!!
    private lateinit var dialogBehavior: BottomSheetBehavior<View>
    private var dialog: BottomSheetDialog? = null
    /**
     * Index into storyList of the story on screen, kept in step with the progress view by onNext
     * and onPrev; updateUi and the action click read storyList at this index.
     */
    private var position = 0
    var pressTime = 0L
    var storyList = ArrayList<ComponentList>()
    private val args: StoryDialogFragmentArgs by navArgs()
    /**
     * A press on reverse or skip longer than this many milliseconds counts as a hold rather than a
     * tap; see onTouchListener.
     */
    var limit = 500L
    private var lang = ""
    private val viewModel: StoryViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (_binding == null)
            _binding = FragmentStoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        return dialog as BottomSheetDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The language is requested before init builds the bars; the answer arrives through the
        // observer set in observes, after the bars exist.
        viewModel.loadLang()
        init()

        observes()
    }

    private fun init() {
        // Position and list come from the arguments only on first setup or when the view model
        // sets needUpdate; otherwise the current position survives view recreation, so the story
        // resumes where it was.
        if (viewModel.needUpdate || !::dialogBehavior.isInitialized) {
            viewModel.needUpdate = false
            position = args.position
            storyList = ArrayList(args.component.toList())
            dialogBehavior = BottomSheetBehavior.from(binding.parent)
            dialogBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialogBehavior.isHideable = true
            dialogBehavior.isDraggable = true
            dialogBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // A downward swipe that hides the sheet leaves the screen.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        findNavController().navigateUp()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
        // The count must be set before startStories. The duration is sliderSpeed in seconds turned
        // into milliseconds, e.g. 5 gives 5000 ms.
        binding.stories.setStoriesCount(storyList.size) // <- set stories
        binding.stories.setStoryDuration(SaveConfig.sliderSpeed * 1000L) // <- set a story duration
        binding.stories.setStoriesListener(this) // <- set listener
        binding.stories.startStories(position)
        updateUi()
        // Tapping reverse or skip steps the progress view, which then calls onPrev or onNext to
        // move position.
        binding.reverse.setOnClickListener {
            binding.stories.reverse()
        }

        binding.reverse.setOnTouchListener(onTouchListener)

        binding.skip.setOnClickListener {
            binding.stories.skip()
        }

        binding.skip.setOnTouchListener(onTouchListener)

        // The fields are checked in the order subCategory, category, brand, list, product, promo.
        // The first four put the id in a different argument slot with zeros elsewhere, e.g. a
        // brand with id 12 gives (0, 12, 0, 0, name). A null id does nothing.
        binding.btStoryAction.setOnClickListener {
            storyList[position].subCategory?.let {
                it.id?.let { it1 ->
                    val action = StoryDialogFragmentDirections.actionToProductFragment(
                        0,
                        0,
                        it1,
                        0,
                        it.defaultName.toString()
                    )
                    // This sets the label on the graph's productFragment node before navigating,
                    // so the target screen shows this name as its label.
                    val destination =
                        findNavController().graph.findNode(R.id.productFragment)
                    destination?.label = it.name

                    findNavController().navigate(action)
                }

            }
            storyList[position].category?.let {
                it.id?.let { it1 ->
                    val action = StoryDialogFragmentDirections.actionToProductFragment(
                        0,
                        0,
                        0,
                        it1,
                        it.defaultName.toString()
                    )
                    val destination =
                        findNavController().graph.findNode(R.id.productFragment)
                    destination?.label = it.name
                    findNavController().navigate(action)
                }

            }
            storyList[position].brand?.let {
                it.id?.let { it1 ->
                    val action = StoryDialogFragmentDirections.actionToProductFragment(
                        0,
                        it1,
                        0,
                        0,
                        it.defaultName.toString()
                    )
                    val destination =
                        findNavController().graph.findNode(R.id.productFragment)
                    destination?.label = it.name
                    findNavController().navigate(action)
                }
            }
            storyList[position].list?.let {
                it.id?.let { it1 ->
                    val action = StoryDialogFragmentDirections.actionToProductFragment(
                        it1,
                        0,
                        0,
                        0,
                        it.defaultName.toString()
                    )
                    val destination =
                        findNavController().graph.findNode(R.id.productFragment)
                    destination?.label = it.name
                    findNavController().navigate(action)
                }
            }
            storyList[position].product?.let {
                val action =
                    StoryDialogFragmentDirections.actionToProductDetailsFragment(
                        it
                    )
                val destination =
                    findNavController().graph.findNode(R.id.productDetailsFragment)
                destination?.label = it.name

                findNavController().navigate(action)
            }

            // A promo item copies its code and shows a snackbar instead of navigating.
            storyList[position].promo?.let {
                setClipboard(it)
                UtilHelper.showSnackBar(binding.tvTitle, getString(R.string.promo_copy))

            }

        }
        binding.ivClose.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun observes() {
        viewModel.loadLang.observe(viewLifecycleOwner, this::onLangResponse)
    }

    /**
     * Called when the last story's progress finishes.
     */
    override fun onComplete() {
        findNavController().popBackStack()
    }

    private fun onLangResponse(data: Event<NetworkResponse<ResponseModel<String>, ErrorBean>>) {
        // Only a result that contentIfNotHandled returns as Success is acted on; any other result
        // leaves the layout as it is.
        when (val response = data.contentIfNotHandled) {
            is NetworkResponse.Success -> {
                lang = response.body.data.toString()
                val viewCount = binding.stories.childCount
                // For "ar", each child of the progress view is mirrored with scaleX -1, so the
                // bars fill right to left. Only the children present now are flipped; the bars
                // already exist because init ran before observes.
                if (lang == "ar") {

                    if (viewCount > 0) {
                        for (i in 0 until viewCount) {
                            binding.stories.getChildAt(i).scaleX = -1f
                        }
                    }
                }
            }
            else -> {}
        }
    }

    override fun onPrev() {
        // On the first story, a step back leaves position at 0.
        if (position - 1 < 0) return
        position -= 1
        updateUi()
    }

    override fun onNext() {
        // With 3 stories, onNext at position 2 closes the viewer instead of going to index 3.
        if (position + 1 >= storyList.size) {
            findNavController().popBackStack()
        } else {
            position += 1
            updateUi()

        }
    }

    /**
     * ACTION_DOWN pauses progress and returns false so the tap can still become a click. ACTION_UP
     * resumes progress and consumes the event only after a hold. A press of 800 ms gives 500 <
     * 800, which is true, so the event is consumed and no reverse or skip click follows. A press
     * of 200 ms gives false, so the click runs.
     */
    private val onTouchListener = View.OnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressTime = System.currentTimeMillis()
                binding.stories.pause()
                return@OnTouchListener false
            }
            MotionEvent.ACTION_UP -> {
                val now = System.currentTimeMillis()
                binding.stories.resume()
                return@OnTouchListener limit < now - pressTime
            }
        }
        false
    }

    /**
     * Reads storyList at position, so the list must be non-empty and position within its bounds.
     */
    private fun updateUi() {
        binding.tvTitle.text = storyList[position].title
        UtilHelper.load(
            binding.ivLogo,
            storyList[position].logo
        )
        UtilHelper.load(
            binding.ivStory,
            storyList[position].bigImage
        )
        binding.btStoryAction.text = storyList[position].actionText
        // A copy icon marks promo stories and an arrow marks the others, matching what the click
        // handler does.
        if (storyList[position].promo.isNullOrEmpty()) {
            binding.btStoryAction.icon = resources.getDrawable(R.drawable.ic_arrow_right, null)
        } else {
            binding.btStoryAction.icon = resources.getDrawable(R.drawable.ic_copy, null)

        }

        // INVISIBLE hides the button for type 7 but keeps its space in the layout.
        if (storyList[position].type == 7) {
            binding.btStoryAction.visibility = View.INVISIBLE
        } else {
            binding.btStoryAction.visibility = View.VISIBLE
        }
    }

    private fun setClipboard(text: String) {
        // Requires an attached fragment; with a null context, the cast to a non-null
        // ClipboardManager throws.
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("", text)
        clipboard.setPrimaryClip(clip)
    }

    override fun onDestroy() {
        // The binding is still set here because it is never cleared, so the progress view can be
        // torn down before super.
        binding.stories.destroy()
        super.onDestroy()
    }
}
