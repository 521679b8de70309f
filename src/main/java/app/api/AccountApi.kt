package app.api

/** The account-binding API is app.api.ApiClient, under the name AccountRepo uses. */
typealias AccountApi = ApiClient
