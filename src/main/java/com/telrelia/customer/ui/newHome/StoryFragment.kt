/*
 * Plays a sequence of stories passed in through navigation arguments, using a progress bar that
 * advances each story on a timer. The user can tap to go back or forward, hold to pause, and press
 * an action button for the current story. The fragment's position and storyList fields are the
 * shared state. The StoriesProgressView callbacks onPrev and onNext move position in step with the
 * bar and redraw through updateUi. The action button and updateUi both read the story at position,
 * and onComplete leaves the screen after the last story.
 */
package com.telrelia.customer.ui.newHome

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import com.telrelia.customer.R
import com.telrelia.customer.databinding.FragmentStoryBinding
import com.telrelia.customer.model.ComponentList
import com.telrelia.customer.util.SaveConfig
import com.telrelia.customer.util.UtilHelper
import com.teresaholfeld.stories.StoriesProgressView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StoryFragment : Hilt_StoryFragment(), StoriesProgressView.StoriesListener{
    /**
     * Kept across view recreation, because onCreateView inflates only while this is null and
     * otherwise reuses the same hierarchy.
     */
    private var _binding : FragmentStoryBinding ?= null
    private val binding  get() = _binding!!
    /**
     * pressTime is stamped on ACTION_DOWN, and limit is the threshold in milliseconds that
     * ACTION_UP compares the hold length against.
     */
    var pressTime = 0L
    var limit = 500L

    private val args : StoryFragmentArgs by navArgs()
    private val viewModel : StoryViewModel by viewModels()

    /**
     * Index into storyList of the story on screen; it must stay within the list because every read
     * indexes storyList with it.
     */
    private var position = 0
    var storyList : ArrayList<ComponentList> = arrayListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (_binding == null) {
            _binding = FragmentStoryBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init(){
        viewModel.apply {
            // The list and start index are reloaded from the arguments only when the view model's
            // needUpdate flag is set or the list is empty; otherwise the values already held are
            // reused when the view is rebuilt.
            if (needUpdate || storyList.isEmpty()){
                needUpdate = false
                position = args.position
                storyList = args.component.toMutableList() as ArrayList<ComponentList>
            }
        }


        binding.apply {

            stories.setStoriesCount(storyList.size)
            // sliderSpeed is multiplied by 1000, so a value of 5 gives each story 5000 ms.
            stories.setStoryDuration(SaveConfig.sliderSpeed * 1000L)
            stories.setStoriesListener(this@StoryFragment)
            // Starting at position marks the earlier segments as already played.
            stories.startStories(position)

            // The first story is drawn here because the listener calls updateUi only when the
            // story changes.
            updateUi()

            // The click moves the bar back or forward, while the shared touch listener pauses it
            // during a hold.
            reverse.setOnClickListener { stories.reverse() }
            reverse.setOnTouchListener(onTouchListener)

            skip.setOnClickListener { stories.skip() }
            skip.setOnTouchListener(onTouchListener)

            // The checks below run in turn (subCategory, category, brand, list, product, promo),
            // and each field that is set triggers its own branch. The id's slot in
            // actionToProductFragment tells the kind: list first, brand second, subCategory third,
            // category fourth. For example, subCategory id 12 gives (0, 0, 12, 0, defaultName).
            btStoryAction.setOnClickListener {

                storyList[position].subCategory?.let {
                    it.id?.let {
                        val action =
                            StoryFragmentDirections.actionToProductFragment(
                                0,
                                0,
                                it,
                                0,
                                storyList[position].subCategory?.defaultName.toString()
                            )

                        // The destination's label is set before navigating, so that screen opens
                        // titled with the subcategory name.
                        findNavController().graph.findNode(R.id.productFragment)?.label = storyList[position].subCategory?.name
                        findNavController().navigate(action)
                    }
                }

                storyList[position].category?.let {
                    it.id?.let {
                        val action =
                            StoryFragmentDirections.actionToProductFragment(
                                0,
                                0,
                                0,
                                it,
                                storyList[position].category?.defaultName.toString()
                            )

                        findNavController().graph.findNode(R.id.productFragment)?.label = storyList[position].category?.name
                        findNavController().navigate(action)
                    }
                }

                storyList[position].brand?.let {
                    it.id?.let {
                        val action =
                            StoryFragmentDirections.actionToProductFragment(
                                0,
                                it,
                                0,
                                0,
                                storyList[position].brand?.defaultName.toString()
                            )

                        findNavController().graph.findNode(R.id.productFragment)?.label = storyList[position].brand?.name
                        findNavController().navigate(action)
                    }
                }

                storyList[position].list?.let {
                    it.id?.let {
                        val action =
                            StoryFragmentDirections.actionToProductFragment(
                                it,
                                0,
                                0,
                                0,
                                storyList[position].list?.defaultName.toString()
                            )

                        findNavController().graph.findNode(R.id.productFragment)?.label = storyList[position].list?.name
                        findNavController().navigate(action)
                    }
                }

                storyList[position].product?.let {

                    val action =
                        StoryFragmentDirections.actionToProductDetailsFragment(
                            it
                        )

                    findNavController().graph.findNode(R.id.productDetailsFragment)?.label = it.name
                    findNavController().navigate(action)

                }


                // A promo is copied to the clipboard instead of navigating, and a snackbar
                // confirms the copy.
                storyList[position].promo?.let {
                    setClipboard(it)
                    UtilHelper.showSnackBar(binding.tvTitle,getString(R.string.promo_copy))
                }
            }

            ivClose.setOnClickListener { findNavController().popBackStack() }
        }
    }

    /**
     * Called when the last story's timer ends, which closes the viewer.
     */
    override fun onComplete() {
        findNavController().popBackStack()
    }

    override fun onPrev() {
        // Stops position from dropping below zero when already at the first story.
        if ((position - 1) < 0) return
        position-=1
        updateUi()
    }

    override fun onNext() {
        // Keeps position in step with the segment the progress view has just moved to.
        position+=1
        updateUi()
    }

    private fun updateUi(){
        binding.apply {
            tvTitle.text = storyList[position].title
            UtilHelper.load(ivLogo,storyList[position].logo)
            UtilHelper.load(ivStory,storyList[position].bigImage)
            binding.btStoryAction.text = storyList[position].actionText
            // The icon shows whether the button copies a promo or opens a screen.
            if (storyList[position].promo.isNullOrEmpty()) binding.btStoryAction.icon = resources.getDrawable(R.drawable.ic_arrow_right, null)
            else binding.btStoryAction.icon = resources.getDrawable(R.drawable.ic_copy, null)

            // Type 7 hides the button with INVISIBLE, which keeps its layout space.
            if (storyList[position].type == 7) binding.btStoryAction.visibility = View.INVISIBLE
            else binding.btStoryAction.visibility = View.VISIBLE

        }
    }

    // Holding pauses the story; a release after a long press consumes the event so no click fires
    private val onTouchListener = View.OnTouchListener { v, event ->
        when (event.action) {
            // Returning false lets the click listener still receive this gesture.
            MotionEvent.ACTION_DOWN -> {
                pressTime = System.currentTimeMillis()
                binding.stories.pause()
                return@OnTouchListener false
            }
            MotionEvent.ACTION_UP -> {
                val now = System.currentTimeMillis()
                binding.stories.resume()
                // Consumes the release only after a hold longer than limit. A press of 800 ms
                // gives 500 < 800, so the event is consumed and no skip happens. A tap of 200 ms
                // returns false, so the click fires.
                return@OnTouchListener limit < now - pressTime
            }
        }
        false
    }

    private fun setClipboard(text: String) {
        val clipboard =
            context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The promo text is stored as a plain-text clip.
        val clip = ClipData.newPlainText("", text)
        clipboard.setPrimaryClip(clip)
    }

    override fun onDestroy() {
        // Releases the progress view's timers before the fragment goes away.
        binding.stories.destroy()
        super.onDestroy()
    }
}
