/*
 * Loads products one page at a time for the Paging library. It writes the page number into the
 * shared request model and sends that model to the remote data source. Pages start at 1 and only
 * move forward. A page of exactly 15 items gets a next key, while a shorter page ends paging.
 * Every response type, along with IOException and HttpException, becomes a LoadResult rather than
 * an exception.
 */
package com.telrelia.customer.ui.product

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.source.home.remote.HomeDataSource
import com.telrelia.customer.model.Product
import com.telrelia.customer.model.ProductBean
import com.telrelia.customer.model.request.ProductRequestModel

import java.io.IOException

import retrofit2.HttpException

class ProductPagingSource (private val remoteDataSource: HomeDataSource,
                           private val request: ProductRequestModel) : PagingSource<Int, Product>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Product> {
        return try {

            val pageNumber = params.key ?: 1
            // The same request object is changed on every load, so its page field always holds the
            // most recently requested page number.
            request.page = pageNumber
            when (val response =
                remoteDataSource.requestProduct(request)) {
                is NetworkResponse.Success -> {
                    val productList: ProductBean? = response.body.data
                    val data = productList?.data
                    // Example: page 2 with 15 items gives nextKey 3, while page 2 with 14 items
                    // gives null and stops paging. A page of exactly 15 items that happens to be
                    // the last one leads to one more request, which then comes back shorter or
                    // empty.
                    val nextKey = data?.takeIf {
                        data.size == 15
                    }?.run {
                        pageNumber + 1
                    }
                    val pagedResponse = data?.let {
                        LoadResult.Page(
                            data = it,
                            prevKey = null, // Only paging forward.
                            nextKey = nextKey,
                        )
                    }
                    // When the body has no data, the result is an empty page with no next key,
                    // which ends paging instead of reporting an error.
                    pagedResponse ?: LoadResult.Page(
                        data = listOf(),
                        prevKey = null, // Only paging forward.
                        nextKey = null,
                    )
                }
                is NetworkResponse.ApiError -> {
                    // The API's own message becomes the error text shown through LoadResult.Error.
                    LoadResult.Error(
                        throwable = Throwable(response.body.message),
                    )
                }
                is NetworkResponse.NetworkError -> {
                    LoadResult.Error(
                        throwable = Throwable(response.error),
                    )
                }
                is NetworkResponse.UnknownError -> {
                    LoadResult.Error(
                        throwable = Throwable(response.error),
                    )
                }
                else -> {
                    // Any other NetworkResponse type still becomes an error, so the when
                    // expression always produces a LoadResult.
                    LoadResult.Error(
                        throwable = Throwable("UnknownError"),
                    )
                }
            }

        }catch (e: IOException) {
            // IOException for network failures.
            LoadResult.Error(e)
        } catch (e: HttpException) {
            // HttpException for any non-2xx HTTP status codes.
            LoadResult.Error(e)
        }
    }

    /**
     * Returning null means a refresh arrives with a null key, and the line that defaults the key
     * to 1 then restarts loading from the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, Product>): Int? {
        return null
    }
}
