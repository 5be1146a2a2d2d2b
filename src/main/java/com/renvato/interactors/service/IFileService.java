package com.renvato.interactors.service;

/**
 * File transfers, on their own client. No such call is made yet; uploads go through IApiService.
 */
public interface IFileService {
}
