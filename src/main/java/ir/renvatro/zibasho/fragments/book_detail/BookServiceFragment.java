/*
 * Hosts a list of booked services. onCreateView inflates the layout, finds the RecyclerView
 * directly by id and gives it a vertical LinearLayoutManager. No adapter is set here, so the list
 * stays empty until outside code sets one on the public recyclerView field.
 */
package ir.renvatro.zibasho.fragments.book_detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ir.renvatro.zibasho.R;

public class BookServiceFragment extends Fragment {

    public RecyclerView recyclerView;

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_book_services, container, false);
        ButterKnife.bind(this, view);
        recyclerView = view.findViewById(R.id.bookServiceRecyclerView);
        setupRecyclerView();

        return view;
    }

}
