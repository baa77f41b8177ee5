package app.remote

import com.google.gson.JsonElement
import minecraft.textures.model.ContentEntity
import minecraft.textures.model.TopContentEntity
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * Retrofit service used to fetch data from the backend API.
 */
interface ApiService {



    /**
     * Fetch the current server status.
     *
     * @param version API version
     * @return raw JSON response (can be null)
     */
    @GET("/status.txt")
    @Headers("Cache-Control: no-cache")
    suspend fun getStatus(@Query("ver") version: Int): JsonElement?

    /**
     * Get list of content items.
     *
     * @param type        category of content
     * @param from        start index for pagination
     * @param to          end index for pagination
     * @param strip       strip flag
     * @param sort        sort key
     * @param pack        pack filter
     * @param version     app version
     * @param supportVer  supported game version string
     * @param nsfw        whether NSFW content is allowed
     * @param lang        optional language filter
     * @param category    category filter
     * @param tags        tags filter
     */
    @GET("/main/get.php")
    suspend fun getItems(
        @Query("type") type: String?,
        @Query("from") from: Int,
        @Query("to") to: Int,
        @Query("strip") strip: Int,
        @Query("sort") sort: String?,
        @Query("pack") pack: Int?,
        @Query("ver") version: Int,
        @Query("support_version") supportVer: String?,
        @Query("nsfw") nsfw: Int,
        @Query("lang") lang: String?,
        @Query("category") category: String?,
        @Query("tags") tags: String?,
    ): List<ContentEntity>?

    /**
     * Get top items.
     *
     * @param version    API version
     * @param supportVer supported game version
     * @param nsfw       include NSFW content
     * @param lang       language filter
     */
    @GET("/main/get_top.php")
    suspend fun getTopItems(
        @Query("ver") version: Int,
        @Query("support_version") supportVer: String?,
        @Query("nsfw") nsfw: Int,
        @Query("lang") lang: String?,
    ): TopContentEntity?

    /**
     * Search items by keyword.
     *
     * @param type    category filter
     * @param search  search query
     * @param from    pagination start
     * @param to      pagination end
     * @param version API version
     * @param nsfw    include NSFW content
     * @param lang    optional language filter
     */
    @GET("/main/search.php")
    @Headers("Cache-Control: no-cache")
    suspend fun searchItems(
        @Query("type") type: String,
        @Query("search") search: String,
        @Query("from") from: Int,
        @Query("to") to: Int,
        @Query("ver") version: Int,
        @Query("nsfw") nsfw: Int,
        @Query("lang") lang: String?,
    ): List<ContentEntity>?

}
